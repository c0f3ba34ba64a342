/*
 * Walks a trie depth first through a fixed array of cursors, one per level, where index marks the
 * level whose cursor yields the next key. After each next, advance climbs back up from the current
 * level until some cursor has a key left or a child node to descend into. When no cursor has
 * either, iteration ends.
 */
package immutablemap

abstract class PersistentHashMapIterator(root: TrieNode, path: Array<NodeCursor>) :
    Iterator<Any?> {

    protected val iterators: Array<NodeCursor>
    private var hasMore = true

    private var index = 0

    override fun hasNext(): Boolean {
        return hasMore
    }

    private fun checkHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    protected fun currentKey(): Any? {
        checkHasNext()
        return iterators[index].currentKey()
    }

    protected fun setIndex(index: Int) {
        this.index = index
    }

    override fun next(): Any? {
        checkHasNext()
        val next = iterators[index].next()
        advance()
        return next
    }

    private fun advance() {
        // Staying on the same level is enough while its cursor still has keys.
        if (iterators[index].hasNextKey()) return
        for (i in index downTo 0) {
            var firstNextPath = findNextPath(i)
            if (firstNextPath == -1) {
                if (iterators[i].hasNextNode()) {
                    iterators[i].moveToNextNode()
                    firstNextPath = findNextPath(i)
                }
            }
            if (firstNextPath != -1) {
                index = firstNextPath
                return
            }
            if (i > 0) {
                iterators[i - 1].moveToNextNode()
            }
            // An exhausted level is reset to an empty buffer before the loop climbs to its parent.
            iterators[i].reset(TrieNode.EMPTY.buffer, 0)
        }
        hasMore = false
    }

    private fun findNextPath(afterIndex: Int): Int {
        if (iterators[afterIndex].hasNextKey()) return afterIndex
        if (iterators[afterIndex].hasNextNode()) {
            val node = iterators[afterIndex].currentNode()
            // at the deepest level the whole buffer holds entries
            if (afterIndex == 6) {
                iterators.get(afterIndex + 1).reset(node.buffer, node.buffer.size)
            } else {
                // Above the deepest level, only the first entryCount*2 slots are walked as
                // key-value pairs, so the cursor is bounded there.
                iterators.get(afterIndex + 1).reset(node.buffer, node.entryCount() * 2)
            }

            return findNextPath(afterIndex + 1)
        }
        return -1
    }

    init {
        iterators = path
        iterators.get(0).reset(root.buffer, root.entryCount() * 2)
        advance()
    }
}
