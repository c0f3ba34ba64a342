package search

/** A top search keyword; the keyword screen only keeps a list of them. */
class TopSearchKeyword
