/*
 * Recycler adapter whose rows are PinnedItem wrappers, each marked as a header or a data row with
 * TYPE_HEADER or TYPE_DATA.
 */
package com.obsalia.base.adapter

abstract class PinnedHeaderAdapter<H, D> protected constructor(data: MutableList<PinnedHeaderAdapter.PinnedItem<H, D>>?) : TBaseRvAdapter<PinnedHeaderAdapter.PinnedItem<H, D>>(data) {
    fun isPinnedPosition(position: Int): Boolean {
        return getItemViewType(position) == TYPE_HEADER
    }

    class PinnedItem<H, D> {
        var type: Int = 0
            private set
        var header: H? = null
            private set
        var data: D? = null
            private set

        /**
         * Each builder sets type and one field on this item and returns it, so a fresh item should
         * get exactly one call; a later call overwrites type.
         */
        fun createHeaderItem(header: H): PinnedItem<H, D> {
            this.type = TYPE_HEADER
            this.header = header
            return this
        }

        fun createDataItem(data: D): PinnedItem<H, D> {
            this.type = TYPE_DATA
            this.data = data
            return this
        }
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_DATA = 2
    }
}
