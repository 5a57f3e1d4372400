package com.valroro.adapter;

import android.content.Context;

import com.valroro.R;
import com.valroro.model.entity.QyInfoDetailsEntity;

import java.util.List;

/**
 * Customers of a signed deal, as entered on signing: name, phone and ID card number. Read only.
 */
public class QyInfoAddUserAdapter extends AddUserRowAdapter<QyInfoDetailsEntity.ProjectOrderBean.ListUserBean> {

    public QyInfoAddUserAdapter(Context context, List<QyInfoDetailsEntity.ProjectOrderBean.ListUserBean> list) {
        super(context, list, R.layout.item_add_user, CARD_FIELDS, false);
    }

    @Override
    protected String[] texts(QyInfoDetailsEntity.ProjectOrderBean.ListUserBean item) {
        return new String[]{item.getCustomerName(), item.getMobile(), item.getIdentityCard()};
    }
}
