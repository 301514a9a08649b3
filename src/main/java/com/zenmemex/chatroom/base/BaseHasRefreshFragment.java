package com.zenmemex.chatroom.base;

/**
 * Fragment page that its pager can ask to refresh; also gives its subclasses the lazy hooks
 * onResumeLazy (page resumed while visible) and onDestroyViewLazy (view destroyed).
 */
public abstract class BaseHasRefreshFragment extends BaseFragment {

    public abstract void onAutoRefresh();

    public abstract void onResumeRefresh();

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        onDestroyViewLazy();
        super.onDestroyView();
    }

    protected void onResumeLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
