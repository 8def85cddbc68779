package com.obmenix.base.membership
