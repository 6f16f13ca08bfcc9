/*
 * Shows the registration terms: each time the page comes to the front it sets up the toolbar, then
 * looks for the terms text in the statements AppState already holds.
 */
package com.lorrevo.android.fragment.login.register;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

/**
 * Terms and conditions of registration, inside the login host: shows the "APP_TNC" statement that
 * the start sequence loaded into AppState.privacyStatement.
 */
public class RegisterTandCFragment extends BaseMemberFragment {

    TextView tvContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_register_tandc, container, false);
        // Binds the annotated view fields, tvContent among them, to the inflated layout.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar state is set on every resume because other pages inside the same login host
        // change it.
        hideAllItem();
        showToolbar();
        showTitle();
        showBackButton();
        setTitle(getString(R.string.reg_imember_t_and_c));
        // The statement is read on every resume, so text that arrives while the page is in the
        // back shows when it returns. If there are no statements, no "APP_TNC" entry, or the
        // content is null, the layout's own text stays.
        StatementResponse statements = AppState.privacyStatement;
        if (statements != null && statements.getData() != null) {
            for (StatementResponse.Data data : statements.getData()) {
                if ("APP_TNC".equals(data.getKey()) && data.getContent() != null) {
                    // The content is HTML and is rendered as styled text. The loop stops at the
                    // first matching key, so a later duplicate key is ignored.
                    tvContent.setText(Html.fromHtml(data.getContent()));
                    break;
                }
            }
        }
    }
}
