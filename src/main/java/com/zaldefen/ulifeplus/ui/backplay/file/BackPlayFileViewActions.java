/*
 * Screen operations that a presenter bound through BackPlayFileView can call: empty state, refresh
 * spinner, row changes, selection and edit mode.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

interface BackPlayFileViewActions {

    void showEmptyView();

    void setRefreshing(boolean currentlyRefreshing);

    void notifyItemChanged(int position);

    void notifyItemRemoved(int removeFileIndex);

    void toggleItemSelection(int adapterPosition);

    void setEditMode(boolean isEdit);
}
