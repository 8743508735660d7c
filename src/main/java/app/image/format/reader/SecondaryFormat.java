package app.image.format.reader;

/**
 * One of FormatReader's four providers. The first commit keeps no trace of the format it reads, so it
 * is the same empty provider as PrimaryFormat's: it claims no file extension and FormatReader never picks it.
 */
class SecondaryFormat {

    static FormatReader.FormatProvider provider() {
        return PrimaryFormat.provider();
    }
}
