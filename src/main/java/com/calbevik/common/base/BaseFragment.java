/*
 * Builds the root view by inflating setLayout(), or from getViewBind when that is 0, and then runs
 * initView, initData and initClick once the view exists. mRootView backs fvbi. onDestroyView
 * clears mRootView together with the loading dialog, so each new view of the fragment gets its
 * own. showDialog and dissmiss share one spinner dialog built on the host activity.
 */
package com.calbevik.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment base: the view is inflated from setLayout(), or taken from getViewBind() when
 * setLayout() is 0; once it exists initView, initData and initClick run in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    private View mRootView;
    private Dialog mLoadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so subclasses can use mContext from their layout
        // callbacks onward.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layout = setLayout();
        if (layout != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            mRootView = inflater.inflate(layout, container, false);
        } else {
            // The default getViewBind gives null, and a fragment that returns no view never
            // reaches onViewCreated.
            mRootView = getViewBind(inflater, container);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // view is what onCreateView returned. Storing it again also covers subclasses that
        // override onCreateView.
        mRootView = view;
        initView();
        initData();
        initClick();
    }

    /**
     * The root view when setLayout() returns 0; subclasses that bind their views override it.
     */
    public View getViewBind(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    @SuppressWarnings("unchecked")
    public <T extends View> T fvbi(int id) {
        // Falls back to getView() when mRootView is null, and gives null before the view exists or
        // after onDestroyView.
        View root = mRootView != null ? mRootView : getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    public void toClass(Class<?> cls) {
        toClass(cls, (Bundle) null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows a loading dialog (a spinner) over the host activity; ignored when detached.
     */
    public void showDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is built once per view on the activity, not on mContext, and later calls
        // reuse it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(getActivity());
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(new ProgressBar(getActivity()));
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dissmiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // A showing dialog is closed before its reference is dropped, and the next view builds a
        // new one.
        dissmiss();
        mLoadingDialog = null;
        mRootView = null;
        super.onDestroyView();
    }
}
