package app.barcode;

import java.util.Map;

import common.BitMatrix;

/** Interface to producing barcodes. */
public interface BarcodeWriter {

  /**
   * Encode a barcode using the default settings.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param maxWidth The maximum width
   * @param maxHeight The maximum height
   * @return A {@link BitMatrix} representing encoded barcode image
   * @throws WriterException if contents cannot be encoded legally in a format
   */
  BitMatrix encode(String contents, BarcodeFormat format, int maxWidth, int maxHeight)
      throws WriterException;

  /**
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param maxWidth The maximum width
   * @param maxHeight The maximum height
   * @param hints Additional parameters to supply to the encoder
   * @return A {@link BitMatrix} representing encoded barcode image
   * @throws WriterException if contents cannot be encoded legally in a format
   */
  BitMatrix encode(
      String contents,
      BarcodeFormat format,
      int maxWidth,
      int maxHeight,
      Map<EncodeHintType, ?> hints)
      throws WriterException;
}
