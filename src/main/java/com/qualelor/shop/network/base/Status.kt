/*
 * Sealed result: Success or Error, each with an Info, so a when over Status needs no else branch.
 */
package com.qualelor.shop.network.base

sealed class Status(val info: Info) {
    class Success(i: Info) : Status(i)
    class Error(i: Info) : Status(i)
}
