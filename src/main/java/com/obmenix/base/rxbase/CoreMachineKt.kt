package com.obmenix.base.rxbase
