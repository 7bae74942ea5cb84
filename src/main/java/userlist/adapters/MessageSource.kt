/*
 * Adapter for a tree of groups, subgroups and users flattened into one list. setItems stores the
 * group models and seeds the rows. Tapping a group or subgroup row runs expandItem, which inserts
 * or removes its child rows right after it and flips the isSelected flag that also serves as the
 * expanded state. IndexCalculator maps a flat position back to group, subgroup and user indices,
 * so rows and group models must stay in step.
 */
package userlist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.groups.IndexCalculator
import app.groups.IndexCalculator.Index
import app.model.ItemType
import app.model.ReceiverViewModel
import app.model.UserGroupViewModel
import app.model.UserViewModel
import app.ui.binding.ItemReceiverGroupBinding
import app.ui.binding.ItemReceiverSubgroupBinding
import app.ui.binding.ItemReceiverUserBinding
import app.ui.items.CheckableViewHolder
import app.ui.items.InfoViewHolder
import app.ui.items.TitleViewHolder
import app.ui.util.addGroups
import app.ui.util.addUsers

class MessageSource(private val adapterDelegate: IndexCalculator, private val clickListener: ItemToggleListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // плоский список видимых строк
    val items: MutableList<ReceiverViewModel> = ArrayList()
    // список групп+подгрупп+юзеров
    private val groups: MutableList<UserGroupViewModel> = ArrayList()

    interface ItemToggleListener {
        fun onItemToggled(name: String, checked: Boolean)
    }


    /**
     * Both lists are cleared first so repeated calls do not duplicate rows, and a full refresh is
     * signalled because every position may change.
     */
    fun setItems(items: List<UserGroupViewModel>) {
        groups.clear()
        this.items.clear()
        groups.addAll(items)
        this.items.addGroups(items)
        notifyDataSetChanged()
    }

    /**
     * Does not touch items; it only asks RecyclerView to rebind the row at index, with the model
     * as the change payload.
     */
    fun updateItem(index: Int, updateItemAdapter: ReceiverViewModel) {
        notifyItemChanged(index, updateItemAdapter)
    }

    /**
     * Builds the child rows of the row at listPos: one SUBGROUP row per subgroup when a group has
     * subgroups, then rows for userList. They are inserted after the row or the same count is
     * removed, and then the flag is flipped.
     */
    private fun expandItem(
        listPos: Int,
        index: Index,
        item: ReceiverViewModel,
        userList: List<UserViewModel>
    ) {
        val listSubTemp = mutableListOf<ReceiverViewModel>()
        if (groups[index.lvl1Section].listSub.isNotEmpty()
            && item.type == ItemType.GROUP
        ) {
            // This lambda's index shadows the Index parameter and is the subgroup's offset, so
            // listPos + index + 1 is that subgroup's row; a selected subgroup is expanded
            // recursively with the Index computed there.
            groups[index.lvl1Section].listSub.forEachIndexed { index, s ->
                listSubTemp.add(
                    ReceiverViewModel(
                        isSelected = s.isSelected,
                        type = ItemType.SUBGROUP,
                    )
                )
                if (s.isSelected) {
                    expandItem(
                        listPos + index + 1,
                        adapterDelegate.computeIndex(listPos + index + 1, items), items[listPos + index + 1],
                        adapterDelegate.computeIndex(listPos + index + 1, items).let {
                            groups[it.lvl1Section].listSub[it.lvl2Section].listUser
                        }
                    )
                }
            }
        }
        listSubTemp.addUsers(userList)

        // The flag is read before toggleChecked flips it, so an unselected row expands and a
        // selected one collapses.
        if (!item.isSelected) {
            insertItems(listSubTemp, listPos)
        } else {
            removeItems(listSubTemp, listPos)
        }

        toggleChecked(index, item)
    }

    /**
     * A GROUP row writes to its group and any other type writes to the subgroup at lvl2Section, so
     * the model matches the row's inverted flag.
     */
    private fun toggleChecked(index: Index, item: ReceiverViewModel) {
        if (item.type == ItemType.GROUP) {
            groups[index.lvl1Section].isSelected = !item.isSelected
        } else { // sub item
            groups[index.lvl1Section].listSub[index.lvl2Section].isSelected = !item.isSelected
        }
        item.isSelected = !item.isSelected
    }

    private fun insertItems(list: List<ReceiverViewModel>, pos: Int) {
        items.addAll(pos + 1, list)
        notifyItemRangeInserted(pos + 1, list.size)
    }

    /**
     * Removing at pos + 1 repeatedly works because each removal shifts the next child up: pos 3
     * with 4 children removes index 4 four times and notifies rows 4 to 7.
     */
    private fun removeItems(list: List<ReceiverViewModel>, pos: Int) {
        repeat(list.size) {
            items.removeAt(pos + 1)
        }
        notifyItemRangeRemoved(pos + 1, list.size)
    }


    override fun getItemCount(): Int = items.size

    fun isEmpty2(): Boolean {
        return items.isEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == ItemType.GROUP.getViewType()) {
            val binding = ItemReceiverGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            vh = TitleViewHolder(binding)
        } else if (viewType == ItemType.SUBGROUP.getViewType()) {
            val binding =
                ItemReceiverSubgroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            vh = InfoViewHolder(binding)
        } else {
            val binding = ItemReceiverUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            vh = CheckableViewHolder(binding)
        }
        return vh
    }

    /**
     * Every type other than GROUP or SUBGROUP maps to the USER view type, matching the fallback
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            ItemType.GROUP -> ItemType.GROUP.getViewType()
            ItemType.SUBGROUP -> ItemType.SUBGROUP.getViewType()
            else -> ItemType.USER.getViewType()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item comes from the holder's current adapter position, while the Index is computed
        // from the position argument.
        val item = items[holder.adapterPosition]
        val index = adapterDelegate.computeIndex(position, items)

        when (item.type) {
            ItemType.GROUP -> {
                // первоночальный список групп
                if (holder is TitleViewHolder) {
                    val itemList = groups[index.lvl1Section]
                    holder.bind(itemList)
                    // The click reads adapterPosition when tapped, since earlier inserts or
                    // removals may have moved the row, but uses the Index captured at bind time.
                    holder.itemView.setOnClickListener {
                        expandItem(holder.adapterPosition, index, item, itemList.listUser)
                    }
                }

            }

            ItemType.USER -> {
                // раскрытый список юзеров, который представляет из себя 2 разных типа единий общий список
                // сначала подгруппы, затем юзеры (которые без подгрупп)
                if (holder is CheckableViewHolder) {
                    // If a group has direct users and the row also resolves to a subgroup
                    // (lvl2Section not negative), both binds run and the subgroup user, bound
                    // last, is what the row shows.
                    if (groups[index.lvl1Section].listUser.isNotEmpty()) {
                        holder.bind(groups[index.lvl1Section].listUser[index.lvl2Position], clickListener)
                    }
                    if (groups[index.lvl1Section].listSub.isNotEmpty() && index.lvl2Section >= 0) {
                        holder.bind(
                            groups[index.lvl1Section].listSub[index.lvl2Section].listUser[index.lvl3Position],
                            clickListener
                        )
                    }
                }
            }

            else -> {
                if (holder is InfoViewHolder) {
                    val itemList = groups[index.lvl1Section].listSub[index.lvl2Section]
                    holder.bind(itemList)
                    holder.itemView.setOnClickListener {
                        expandItem(holder.adapterPosition, index, item, itemList.listUser)
                    }
                }
            }
        }
    }

}
