package com.valroro.adapter;

import android.content.Context;

import com.valroro.R;
import com.valroro.model.entity.QyInfoDetailsEntity;

import java.util.List;

/**
 * Customers of a signed deal with their brand and position in the company, as entered on signing. Read only.
 */
public class QyInfoAddUserTwoAdapter extends AddUserRowAdapter<QyInfoDetailsEntity.ProjectOrderBean.ListUserBean> {

    public QyInfoAddUserTwoAdapter(Context context, List<QyInfoDetailsEntity.ProjectOrderBean.ListUserBean> list) {
        super(context, list, R.layout.item_add_user_two, BRAND_FIELDS, false);
    }

    @Override
    protected String[] texts(QyInfoDetailsEntity.ProjectOrderBean.ListUserBean item) {
        return new String[]{item.getCustomerName(), item.getMobile(), item.getBrandName(), item.getCustomerPosition()};
    }
}
