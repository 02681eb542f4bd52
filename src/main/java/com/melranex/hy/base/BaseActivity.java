/*
 * Empty base class with no fields, methods or superclass beyond Object.
 */
package com.melranex.hy.base;

public class BaseActivity {
}
