package app.image.format.reader;

/**
 * One of FormatReader's four providers. The first commit keeps no trace of the format it reads, so it
 * claims no file extension and FormatReader never picks it.
 */
class SecondaryFormat {

    static FormatReader.FormatProvider provider() {
        return new FormatReader.FormatProvider() {
            @Override
            public String[] getExtensions() {
                return new String[0];
            }

            @Override
            public FormatReader createReader() {
                return new FormatReader();
            }
        };
    }
}
