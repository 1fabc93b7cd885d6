/*
 * An empty checked exception type, thrown and caught by its type alone.
 */
package com.pridalio.android.logger.api;

public class SettingsException extends Exception
{

    public static final long serialVersionUID = -8244524869768435138L;

}
