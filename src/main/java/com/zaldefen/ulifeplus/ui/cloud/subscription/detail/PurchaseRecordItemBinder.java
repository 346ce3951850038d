/*
 * Renders one purchase-record row: the package's duration text and a validity range built from
 * start and pre-invalid times. It claims every item, so all rows of the list share this single
 * layout.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.zaldefen.ulifeplus.adapter.recycler.ItemBinder;
import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.projectnursery.smartcameraplus.R;

public class PurchaseRecordItemBinder implements ItemBinder<CloudSetMenuInfo> {

    private final String dateFormatPattern = "yyyy/MM/dd";

    @Override
    public int getLayoutId() {
        return R.layout.item_cloud_purchase_record_list;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, CloudSetMenuInfo item, int position) {
        TextView cloudServiceSetMenu = (TextView) holder.getView(R.id.tv_cloud_service_set_menu);
        TextView cloudServiceExpiryDate = (TextView) holder.getView(R.id.tv_cloud_service_expiry_date);

        // The duration value is placed directly in front of the loop_record_notice text.
        cloudServiceSetMenu.setText(item.getDateLife() + cloudServiceSetMenu.getResources()
                .getString(R.string.loop_record_notice));
        // Times are second counts held as strings and multiplied by 1000 for milliseconds; a null
        // or non-numeric string makes parseLong throw while binding.
        cloudServiceExpiryDate.setText(cloudServiceExpiryDate.getResources()
                        .getString(R.string.term_of_validity_of_cloud_service)
                        + DateFormat.format(dateFormatPattern
                        , Long.parseLong(item.getStartTime()) * 1000)
                        + "-" + DateFormat.format(dateFormatPattern
                        , Long.parseLong(item.getPreinvalidTime()) * 1000));
    }

    @Override
    public boolean isForViewType(CloudSetMenuInfo item, int position) {
        return true;
    }
}
