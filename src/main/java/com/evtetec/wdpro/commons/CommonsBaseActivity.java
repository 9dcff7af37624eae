package com.evtetec.wdpro.commons;

/**
 * The name most screens of the commons and park code extend: a {@link BaseActivity}.
 */
public class CommonsBaseActivity extends BaseActivity {
}
