/*
 * One vital value record with fixed measurements as strings, a timestamp, a free list of named
 * value items and a deletion flag that may be null.
 */
package de.miratix.net.business;

import java.util.List;

public class JDocumentationVitalValue {
    public Long id;
    public String uuid;
    public String weight;
    public String bloodPressure;
    public String pulse;
    public String temperature;
    public String bloodSugar;
    public String bloodSugarUnit;
    public String dose;
    public JTimeStamp dateTime;
    public List<JDocumentationVitalValueItem> values;
    public Boolean is_deleted;
}
