/*
 * Chooses an image reader for a file from its lowercased last extension, using a static table
 * built once from the four providers' extension lists. open checks that the file exists, looks up
 * the provider, has it create a reader, then gives that reader the progress callback and the file.
 * The base class only stores these two in protected fields.
 */
package app.image.format.reader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class FormatReader {
	static FormatProvider[] providers = {
		PrimaryFormat.provider(), SecondaryFormat.provider(),
		ExtendedFormat.provider(), AdditionalFormat.provider()
	};
	static ArrayList<String> extensions = new ArrayList<>();
	/**
	 * If two providers list the same extension, the later one replaces the earlier here, while
	 * extensions keeps both entries.
	 */
	static HashMap<String, FormatProvider> providersByExtension = new HashMap<>();
	// index every provider by the file extensions it handles
	static {
		for (var provider : providers) {
			for (var extension : provider.getExtensions()) {
				extensions.add(extension);
				providersByExtension.put(extension, provider);
			}
		}
	}

	protected FormatReader() {}

	public static FormatReader open(String imagePath,
	                                ProgressCallback callback) throws IOException {
		var file = new File(imagePath);
		if (!file.exists()) {
			throw new FileNotFoundException(imagePath);
		}
		// Only the text after the last dot counts: "Scan.TIFF" gives "tiff", and a name without a
		// dot yields one element, so null is returned.
		var name = file.getName().toLowerCase().split("\\.");
		if (name.length < 2) {
			return null;
		}
		var provider = providersByExtension.get(name[name.length - 1]);
		if (provider == null) {
			return null;
		}
		var reader = provider.createReader();
		reader.setCallback(callback);
		// setFile runs after the callback is set and is declared to throw IOException, which open
		// passes on.
		reader.setFile(file);
		return reader;
	}

	public int getWidth() {
		throw null;
	}

	public int[] getPixels() {
		throw null;
	}

	public int getHeight() {
		throw null;
	}

	public int getPageCount() {
		throw null;
	}

	public int findPageOffset(int pageIndex) {
		return -1;
	}

	public interface ProgressCallback {
		public boolean accept(double amount);
	}

	protected ProgressCallback callback = null;

	public void setCallback(ProgressCallback callback) {
		this.callback = callback;
	}

	public interface FormatProvider {
		public String[] getExtensions();

		public FormatReader createReader();
	}

	protected File file = null;

	public void setFile(File file) throws IOException {
		this.file = file;
	}

	public void decodeRegion(File output,
	                         int maxWidth, int maxHeight) {
		throw null;
	}

	public String getFormatName() {
		throw null;
	}

	public int getDepth() {
		throw null;
	}
}
