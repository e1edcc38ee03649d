/*
 * A mutable named curve point; the no-argument constructor leaves name null and curve1 at 0.0.
 */
package com.lanreno.photoelectric.home.bean

/**
 * 《 曲线数据 》
 */
class Quxian {
    var name: String? = null
    var curve1 = 0.0

    constructor() {}
    constructor(name: String?, curve1: Double) {
        this.name = name
        this.curve1 = curve1
    }
}
