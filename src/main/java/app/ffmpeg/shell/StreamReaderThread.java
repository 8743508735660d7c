/*
 * Reads a child process stream line by line on its own thread until the stream ends, hands each
 * line to a listener, then closes the reader. A subclass that also implements LineListener is
 * registered as its own listener in the constructor, which is how ShellObserver receives lines.
 */
package app.ffmpeg.shell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

class StreamReaderThread extends Thread {

    public interface LineListener {
        void onLine(String line);
    }

    private BufferedReader reader = null;
    private List<String> lines = null;
    private LineListener listener = null;

    /**
     * Instantiates a new stream gobbler.
     *
     * @param name   the name
     * @param stream the stream
     */
    public StreamReaderThread(String name, InputStream stream) {
        // InputStreamReader decodes with the platform default charset.
        reader = new BufferedReader(new InputStreamReader(stream));
        if (this instanceof LineListener) {
            listener = (LineListener) this;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        String line = null;
        try {
            // An IOException ends reading quietly, and the reader is still closed afterwards.
            while (reader != null && (line = reader.readLine()) != null) {
                if (lines != null) {
                    lines.add(line);
                }
                // line listener
                if (listener != null) {
                    listener.onLine(line);
                }
            }
        } catch (IOException ignored) {
        }
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
