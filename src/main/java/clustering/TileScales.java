package clustering;

abstract class TileScales {
    // 줌에 따른 타일 크기 (m 단위, 지구 둘레를 2^zoom 으로 나눈 값)
    static final double tileSpans[] = new double[22];

    // 줌에 따른 타일 크기를 512 로 나눈 값
    static final double pixelSpans[] = new double[22];

    static {
        // The index is the zoom, 0..21; each step halves the span.
        for (int i=0; i<tileSpans.length; i++) {
            tileSpans[i] = (4.007501668557849E07 / (1 << i));
            pixelSpans[i] = tileSpans[i] / 512.0;
        }
    }
}
