package com.obmenix.ma.android.board
