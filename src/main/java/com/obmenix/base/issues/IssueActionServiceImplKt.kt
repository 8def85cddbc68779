package com.obmenix.base.issues
