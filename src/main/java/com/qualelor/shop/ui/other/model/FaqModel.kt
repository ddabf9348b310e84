package com.qualelor.shop.ui.other.model

/**
 * One FAQ entry: the question is always shown, the answer is expanded on demand.
 */
class FaqModel(val question: String, val answer: String)
