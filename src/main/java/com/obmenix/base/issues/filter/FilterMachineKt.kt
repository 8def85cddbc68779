package com.obmenix.base.issues.filter
