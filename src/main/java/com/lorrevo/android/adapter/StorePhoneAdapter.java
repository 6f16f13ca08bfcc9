/*
 * Lists store phone numbers, each row showing a number and a call button. The list stays empty
 * until setPhoneNumbers supplies a list, which replaces the old one and redraws every row. A tap
 * on a row's call button posts a StoreCallingFunctionEvent with that number on the application
 * event bus. Placing the call is left to whichever subscriber handles the event.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.StoreCallingFunctionEvent;
import com.lorrevo.vn.android.R;

import java.util.List;

/**
 * Shows a list of phone numbers
 */
public class StorePhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> phoneNumbers;

    public StorePhoneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View phoneView = inflater.inflate(R.layout.list_item_store_locator_phone, parent, false);

        return new PhoneViewHolder(phoneView);
    }

    public void setPhoneNumbers(List<String> phones) {
        phoneNumbers = phones;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before setPhoneNumbers is called, counts as zero rows.
        return (phoneNumbers == null) ? 0 : phoneNumbers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
        phoneViewHolder.phoneText.setText(phoneNumbers.get(position));
       // The listener keeps the position bound here and reads the number from the current list at
       // tap time, so it uses whatever list setPhoneNumbers set last.
       phoneViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               StoreCallingFunctionEvent storeCallingFunctionEvent = new StoreCallingFunctionEvent();
               storeCallingFunctionEvent.setPhoneNumber(phoneNumbers.get(position));
               MyApplication.getInstance().eventBus.post(storeCallingFunctionEvent);
           }
       });
    }

    private class PhoneViewHolder extends RecyclerView.ViewHolder {

        TextView phoneText;
        TextView callButton;

        public PhoneViewHolder(View itemView) {
            super(itemView);

            phoneText = (TextView) itemView.findViewById(R.id.tv_phone);
            callButton = (TextView) itemView.findViewById(R.id.tv_call);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
