/*
 * Groups a mutable mock test list with a read-only practice list typed as Any.
 */
package com.jc.raghuvanshi.model

import com.jc.raghuvanshi.model.onBoarding.MockTest

data class ScheduledClass(var MOCK_TEST:List<MockTest>,
                          val PRACTICE: List<Any>)
