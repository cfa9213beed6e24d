/*
 * Holds a process-wide selection of work items as an original snapshot and an editable current
 * list, and derives what was added and removed between them. setItems fills both lists from the
 * same items and sets baseCount, an amount that getTotalCount adds to the current size.
 * Separately, recordPending buffers per-id counts, which flushPendingCounts writes to the default
 * SPUtils store.
 */
package app.util;

import com.teltator.teacher.model.WorkItemSelectEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.SPUtils;

public class WorkSelection {
    public static final List<WorkItemSelectEntity>  originalItems = new ArrayList<>();
    public static final List<WorkItemSelectEntity>  currentItems = new ArrayList<>();
    public static Integer baseCount = 0;
    /**
     * clear() leaves this buffer untouched.
     */
    public static Map<String, Integer> pendingCounts = new HashMap<>();

    public static void clear(){
        originalItems.clear();
        currentItems.clear();
        baseCount = 0;
    }

    public static void recordPending(String id, int count) {
        if (pendingCounts == null) {
            return;
        }
        pendingCounts.put(id, count);
    }

    public static void setItems(List<WorkItemSelectEntity> items, Integer count) {
        originalItems.clear();
        currentItems.clear();
        originalItems.addAll(items);
        currentItems.addAll(items);
        baseCount = count;
    }
    //获取添加进来的items
    public static List<WorkItemSelectEntity> getAddedItems(){
        // Copies first so removeAll does not change the shared lists; items match by equals.
        // Original [A, B] and current [B, C] give [C].
        List<WorkItemSelectEntity> originals = new ArrayList<>();
        List<WorkItemSelectEntity> currents = new ArrayList<>();
        originals.addAll(originalItems);
        currents.addAll(currentItems);
        currents.removeAll(originals);
        return currents;
    }

    public static HashMap<Long, Long> getBookIds(){
        HashMap<Long, Long> bookIds = new HashMap<>();
        // Maps each distinct book id to itself, so the map works as the set of books in the
        // current selection.
        for(WorkItemSelectEntity item : currentItems) {
            if(!bookIds.containsKey(item.getBookId())){
                bookIds.put(item.getBookId(), item.getBookId());
            }
        }
        return bookIds;
    }

    public static Integer getBaseCount() {
        return baseCount;
    }

    //获取移除的被选中的items
    public static List<WorkItemSelectEntity> getRemovedItems(){
        List<WorkItemSelectEntity> originals = new ArrayList<>();
        List<WorkItemSelectEntity> currents = new ArrayList<>();
        originals.addAll(originalItems);
        currents.addAll(currentItems);
        // Keeps the originals that are no longer current: original [A, B] and current [B, C] give
        // [A].
        currents.retainAll(originals);
        originals.removeAll(currents);
        return originals;
    }

    public static Integer getTotalCount() {
        // For example, 3 current items with baseCount 2 give 5.
        return currentItems.size() + baseCount;
    }

    public static List<WorkItemSelectEntity> getCurrentItems() {
        // Returns the live list, so callers edit the selection through it.
        return currentItems;
    }

    public static boolean hasChanges() {
        return getRemovedItems().size() != 0 || getAddedItems().size() != 0;
    }

    public static void clearSavedState() {
        // Clears every key in the default SPUtils store, including counts written by
        // flushPendingCounts.
        SPUtils.getInstance().clear();
    }

    public static void flushPendingCounts() {
        if (pendingCounts == null) {
            return;
        }
        if (pendingCounts.size() > 0) {
            // Each id becomes its own key. The buffer is emptied after writing so a later flush
            // does not write it again.
            for (String id : pendingCounts.keySet()) {
                int count = pendingCounts.get(id);
                SPUtils.getInstance().put(id, count);
            }
            pendingCounts.clear();
        }
    }
}
