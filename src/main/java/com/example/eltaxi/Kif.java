package com.example.eltaxi;

import ui.BaseActivity;

/** Screen that the first commit reaches only through AppCallbackDispatcher's insets code. */
public class Kif extends BaseActivity {
}
