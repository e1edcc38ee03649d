/*
 * Declares an empty class with no fields or methods.
 */
package com.lanreno.common.service;

public class JPushService{}
