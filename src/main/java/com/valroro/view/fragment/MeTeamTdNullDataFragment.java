/*
 * Shows the join-team screen. Tapping the join area opens a dialog with an input field. Confirming
 * sends orderNo, the user's token and the typed text to the presenter's descr. The fragment is the
 * click listener for its own join area and for both dialog buttons, and tells them apart by view
 * id. Every presenter response (flags 1 to 4) shows t.toString() as a toast and closes the dialog.
 * Flag 1 also tells the host activity "1" through CallBackValue, which the host must implement,
 * since onAttach casts it.
 */
package com.valroro.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.JoinTeamAPresentrlmpl;
import com.valroro.util.Tool;
import com.valroro.view.inter.JoinAView;

public class MeTeamTdNullDataFragment extends BaseFragment implements View.OnClickListener, JoinAView {

    private Context context;
    private View parent;
    JoinTeamAPresentrlmpl joinTeamAPresentrlmpl;
    /**
     * Replaced each time the join area is tapped. response and the cancel button use whichever
     * dialog is current.
     */
    private AlertDialog dialog;
    EditText ed_join;
    private UserTokenInfoEntity userTokenInfoEntity;
    @BindView(R.id.lin_tv_join)
    LinearLayout lin_tv_join;
    /**
     * Never reassigned here, so every join request passes its initial value.
     */
    private String orderNo = "";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement CallBackValue.
        callBackValue = (MeTeamTdNullDataFragment.CallBackValue) getActivity();
    }

    @Override
    protected void initEvent() {
        joinTeamAPresentrlmpl = new JoinTeamAPresentrlmpl(this);
        context = getContext();
    }

    @Override
    protected void initView() {
        // Token source for the join request. It must be set before confirm is tapped, or getToken
        // throws.
        userTokenInfoEntity = Tool.getUser(getActivity());
        lin_tv_join.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {

    }

    public static MeTeamTdNullDataFragment newInstance() {
        MeTeamTdNullDataFragment fragment = new MeTeamTdNullDataFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_team_td_null;
    }


    @Override
    public <T> T request(int flag) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button exists only inside a dialog, so dialog is already set when this case
            // runs.
            case R.id.tv_dialog_phone_cancel:
                dialog.dismiss();
                break;
            case R.id.lin_tv_join:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setCancelable(false);
                // Each tap builds a new dialog and a new ed_join, replacing the previous
                // references.
                dialog = builder.create();
                View viewCancel = View.inflate(getContext(), R.layout.dialog_data, null);
                dialog.setView(viewCancel, 0, 0, 0, 0);
                TextView phone_cancle = (TextView) viewCancel
                        .findViewById(R.id.tv_dialog_phone_cancel);
                TextView phone_phone = (TextView) viewCancel
                        .findViewById(R.id.tv_dialog_phone_phone);
                TextView phone_go_phone = (TextView) viewCancel
                        .findViewById(R.id.tv_dialog_phone_go_phone);
                ed_join = (EditText) viewCancel
                        .findViewById(R.id.ed_join);
                phone_cancle.setOnClickListener(this);
                phone_go_phone.setOnClickListener(this);
                dialog.show();
                break;
            case R.id.tv_dialog_phone_go_phone:
                // Reads the text from the latest dialog's field. The dialog stays open until a
                // response arrives.
                joinTeamAPresentrlmpl.descr(orderNo, userTokenInfoEntity.getToken(), ed_join.getText().toString());
                break;
        }
    }


    @Override
    public <T> void response(T t, int flag) {
        // Each flag handled here shows the message and closes the dialog. Flag 1 alone also
        // notifies the host. A null t throws in toString.
        switch (flag) {
            case 1:
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                callBackValue.SendMessageValue("1");
                break;
            case 2:
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            case 3:
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
    
            case 4:
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
    
        }

    }


    CallBackValue callBackValue;

    /**
     * Implemented by the host activity. It receives "1" after a flag-1 join response.
     */
    public interface CallBackValue {
        public void SendMessageValue(String value);
    }


}
