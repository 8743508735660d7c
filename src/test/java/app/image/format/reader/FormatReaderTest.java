/*
 * Checks FormatReader.open on real files in a JUnit temporary folder. A name without a recognised
 * extension yields null, and a path that does not exist throws FileNotFoundException.
 */
package app.image.format.reader;

import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.FileNotFoundException;

public class FormatReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void openFindsNoReaderWithoutAKnownExtension() throws Exception {
        assertNull(FormatReader.open(folder.newFile("image").getPath(), null));
        assertNull(FormatReader.open(folder.newFile("image.png").getPath(), null));
    }

    @Test(expected = FileNotFoundException.class)
    public void openRejectsAMissingFile() throws Exception {
        // The path lies inside the temporary root but is never created.
        FormatReader.open(folder.getRoot() + "/missing.png", null);
    }
}
