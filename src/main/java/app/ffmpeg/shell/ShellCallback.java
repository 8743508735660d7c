/*
 * Process hooks with empty defaults; the base onOutput throws, so override it.
 */
package app.ffmpeg.shell;

public class ShellCallback {

    public void onProcessStarted(Process shellProcess) {
    }

	public void onProgress(int code){}

    public void onOutput(String line) {
		throw null;
    }

}
