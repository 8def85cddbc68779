package com.obmenix.ma.android.report
