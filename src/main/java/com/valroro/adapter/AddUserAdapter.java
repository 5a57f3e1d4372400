package com.valroro.adapter;

import android.content.Context;

import com.valroro.R;
import com.valroro.model.entity.AddUserEntity;

import java.util.List;

/**
 * Customers entered for a deal: name, phone and ID card number, each row with a delete and an
 * edit button that report the row's position to the screen's listeners.
 */
public class AddUserAdapter extends AddUserRowAdapter<AddUserEntity> {

    public AddUserAdapter(Context context, List<AddUserEntity> list) {
        super(context, list, R.layout.item_add_user, CARD_FIELDS, true);
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        setDeleteListener(onItemChrldListner);
    }

    public void setOnItemUpdateListner(OnItemUpdateListner onItemUpdateListner) {
        setUpdateListener(onItemUpdateListner);
    }

    @Override
    protected String[] texts(AddUserEntity item) {
        return new String[]{item.getName(), item.getPhone(), item.getCardNum()};
    }

    /**
     * Delete button of a row.
     */
    public interface OnItemChrldListner extends RowListener {
    }

    /**
     * Edit button of a row.
     */
    public interface OnItemUpdateListner extends RowListener {
    }
}
