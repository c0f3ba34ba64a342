/*
 * Maps one ItemGroupRes to an ItemGroup with its mapToDomain, for use as a response mapper.
 */
package app.data.repository

import domain.ItemGroup
import shaker.bar.com.data.model.response.group.ItemGroupRes

internal object ItemGroupMapper : Function1<ItemGroupRes, ItemGroup> {
    override fun invoke(p1: ItemGroupRes): ItemGroup {
        return p1.mapToDomain()
    }
}
