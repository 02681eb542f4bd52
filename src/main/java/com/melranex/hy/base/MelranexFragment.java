package com.melranex.hy.base;

import android.support.v4.app.Fragment;

/**
 * Common base of the login-flow fragments. They use only what the support Fragment gives them.
 */
public class MelranexFragment extends Fragment {
}
