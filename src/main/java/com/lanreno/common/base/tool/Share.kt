/*
 * Declares an empty class with no members.
 */
package com.lanreno.common.base.tool

class Share {

}
