package app.map

/**
 * Rectangle given by its top-left and bottom-right corners as latitude/longitude pairs.
 */
data class MapBounds(
    val topLeftLat: Double, // 맵 상단 왼쪽 위도
    val topLeftLon: Double, // 맵 상단 왼쪽 경도
    val bottomRightLat: Double, // 맵 하단 오른쪽 위도
    val bottomRightLon: Double, // 맵 하단 오른쪽 경도
)
