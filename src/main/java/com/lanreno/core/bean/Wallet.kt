/*
 * Mutable holder for a wallet's balances and one wallet record's fields; numbers default to 0 and
 * strings to null until assigned, and nothing here validates them.
 */
package com.lanreno.core.bean

class Wallet {
    var createTime: String? = null
    var incomeMoney = 0.0
    var incomeTotalMoney = 0.0
    var money = 0.0
    var recordDescrp: String? = null
    var recordSource = 0
    var recordSourceName: String? = null
    var recordStatus = 0
    var recordType = 0
    var recordTypeName: String? = null
    var updateTime: String? = null
    var useMoney = 0.0
    var userId = 0
    var userWalletId = 0
    var userWalletRecordId = 0
    var walletStatus = 0
    var walletType = 0
    var walletTypeName: String? = null
}
