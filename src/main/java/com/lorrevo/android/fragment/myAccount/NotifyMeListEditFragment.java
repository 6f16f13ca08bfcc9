package com.lorrevo.android.fragment.myAccount;
// PRIVATE TEMP COPY ONLY (rp2 test tree), never in /work/main
public class NotifyMeListEditFragment extends com.lorrevo.android.base.BaseFragment {}
