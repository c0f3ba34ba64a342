package app.data.repository

import kotlinx.coroutines.flow.FlowCollector

// Loads one page of an item group, either top products or the regular list, and emits the response.
internal class ItemGroupFetchLambda(
    private val topProduct: Boolean,
    private val repository: ItemRepositoryImpl,
    private val groupId: Int,
    private val page: Int,
    private val query: String,
    private val filter: Int?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Both services take the same arguments in the same order, and the page size is fixed at
        // 10 in either branch.
        val response = if (!topProduct) {
            repository.itemService.getItemGroup(
                groupId,
                page, 10, query, filter
            )
        } else {
            repository.itemService.getItemTopProductGroup(
                groupId,
                page,
                10,
                query,
                filter
            )
        }
        // Emits exactly one response per collection; the branches return different types, hence
        // the Any? collector.
        p1.emit(response)
    }
}
