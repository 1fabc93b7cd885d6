/*
 * Shows delivery addresses held in the adapter's own list and lets the screen react to two actions
 * per row: selecting the address and opening it for editing. The screen pushes state in through
 * setItems, setSelectedDlplSn and setDeleteVisibility, and each of these redraws every row with
 * notifyDataSetChanged. onBindViewHolder then reads that shared state, so the checked row and the
 * edit button follow the latest call.
 */
package app.market.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceName;

/**
 * The member's delivery addresses. A tap on a row selects it, the edit button opens it for
 * editing; the row whose dlplSn matches the selected one is checked.
 */
public class MemberAddressAdapter extends RecyclerView.Adapter<MemberAddressAdapter.AddressViewHolder> {

    public interface MemberAddressSelectCallback {
        void onAddressSelected(InnerMemberDlplDTO item);

        /**
         * Called from the row's edit button, separately from onAddressSelected, which the rest of
         * the row triggers.
         */
        void onAddressInput(InnerMemberDlplDTO item);
    }

    public final MemberAddressSelectCallback callback;
    /**
     * The adapter owns this list; setItems copies into it, so later changes to the caller's list
     * do not reach the rows.
     */
    public final List<InnerMemberDlplDTO> items = new ArrayList<>();
    public String selectedDlplSn = "";
    /**
     * Holds a View visibility constant that is applied to every row's edit button.
     */
    public int deleteVisibility = View.GONE;

    public MemberAddressAdapter(MemberAddressSelectCallback callback) {
        this.callback = callback;
    }

    public void setDeleteVisibility(int visibility) {
        this.deleteVisibility = visibility;
        notifyDataSetChanged();
    }

    public void setSelectedDlplSn(String dlplSn) {
        this.selectedDlplSn = dlplSn;
        notifyDataSetChanged();
    }

    public void setItems(List<InnerMemberDlplDTO> list) {
        items.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean hasAddress() {
        return !items.isEmpty();
    }

    public int getAddressCount() {
        return items.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        final InnerMemberDlplDTO item = items.get(position);
        holder.nameText.setText(item.dlvCustNm);
        holder.phoneText.setText(DeviceName.formatPhoneNumber(item.dlvCustCellTphn));
        // The base and detail parts are joined with a single space; a null part appears as the
        // text "null".
        holder.addressText.setText(item.dlplBscsAddr + " " + item.dlplDtlAddr);
        // The default badge shows only when bscsDlplYn is exactly "Y".
        holder.defaultText.setVisibility("Y".equals(item.bscsDlplYn) ? View.VISIBLE : View.GONE);
        // A row is checked when its dlplSn equals selectedDlplSn. An item with a null dlplSn is
        // never checked, and two items with the same dlplSn would both be checked.
        holder.checkImage.setSelected(item.dlplSn != null && item.dlplSn.equals(selectedDlplSn));
        holder.editButton.setVisibility(deleteVisibility);
        // Both listeners are set on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener(v -> callback.onAddressSelected(item));
        holder.editButton.setOnClickListener(v -> callback.onAddressInput(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView phoneText;
        public final TextView addressText;
        public final TextView defaultText;
        public final ImageView checkImage;
        public final TextView editButton;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_address_name);
            phoneText = itemView.findViewById(R.id.text_address_phone);
            addressText = itemView.findViewById(R.id.text_address_detail);
            defaultText = itemView.findViewById(R.id.text_address_default);
            checkImage = itemView.findViewById(R.id.image_address_check);
            editButton = itemView.findViewById(R.id.btn_address_edit);
        }
    }
}
