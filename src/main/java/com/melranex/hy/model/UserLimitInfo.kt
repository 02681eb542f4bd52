/*
 * Value class pairing a LimitEnum kind with title, content and open flag.
 */
package com.melranex.hy.model

data class UserLimitInfo (val mType:LimitEnum,val mTitle:String,val mContent:String,val mIsOpen:Boolean ) {

}
