package com.valroro.adapter.gridadapter;

import android.content.Context;

import com.valroro.R;
import com.valroro.adapter.AddUserRowAdapter;
import com.valroro.model.entity.AddUserTwoEntity;

import java.util.List;

/**
 * Customers entered for a deal with their brand and position in the company: name, phone, brand
 * name and position, each row with a delete and an edit button that report the row's position.
 */
public class AddUserTwoAdapter extends AddUserRowAdapter<AddUserTwoEntity> {

    public AddUserTwoAdapter(Context context, List<AddUserTwoEntity> list) {
        super(context, list, R.layout.item_add_user_two, BRAND_FIELDS, true);
    }

    public void setOnItemChrldListnerTwo(OnItemChrldListnerTwo onItemChrldListnerTwo) {
        setDeleteListener(onItemChrldListnerTwo);
    }

    public void setOnItemUpdateListner(OnItemUpdateListnerTwo onItemUpdateListnerTwo) {
        setUpdateListener(onItemUpdateListnerTwo);
    }

    /** NewLqyActivity keeps a signer's brand in customerPosition and the position in brandName. */
    @Override
    protected String[] texts(AddUserTwoEntity item) {
        return new String[]{item.getName(), item.getPhone(), item.getCustomerPosition(), item.getBrandName()};
    }

    /**
     * Delete button of a row.
     */
    public interface OnItemChrldListnerTwo extends RowListener {
    }

    /**
     * Edit button of a row.
     */
    public interface OnItemUpdateListnerTwo extends RowListener {
    }
}
