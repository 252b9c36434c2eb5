package com.jc.raghuvanshi.model

/**
 * Property names match upper-case keys; PRACTICE holds untyped elements.
 */
data class ScheduledClass(var MOCK_TEST:List<MOCKTEST>,
                          val PRACTICE: List<Any>)
