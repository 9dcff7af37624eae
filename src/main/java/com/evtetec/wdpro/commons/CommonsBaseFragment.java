package com.evtetec.wdpro.commons;

/**
 * The name the linking and facility detail screens extend: a {@link BaseFragment}.
 */
public class CommonsBaseFragment extends BaseFragment {
}
