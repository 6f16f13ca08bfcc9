/*
 * Describes one store by its name, address and opening hours, in the shape the sample below shows.
 * Each getter returns the stored reference unchanged. The class has no setters and no constructor
 * of its own, so its fields can only be filled through package access or reflection.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class IwaStoreData {

    /**
     * address : {"country":{"active":true,"isocode":"th","isocode3":"THA","name":"Thailand","nativeName":"ไทย"},"iwaRegion":{"active":true,"countryIsoCode":"th","description":"BKK,THA-Bangkok Metropolis","isoCode":"BKK,THA","iwaCountry":{"$ref":"1"},"name":"Bangkok Metropolis","zone":"2"},"line1":"เอราวัณ เดอะมอลล์ ชั้น 2","line2":"Erawan Shopping Centre 2nd Floor","town":"รัชดาภิเษก"}
     * name : Erawan Shopping Centre
     * openingHours : {"specialDayOpeningList":[],"weekDayOpeningList":[{"closed":false,"closingTime":{"formattedHour":"10:00 PM","hour":22,"minute":0},"openingTime":{"formattedHour":"10:00 AM","hour":10,"minute":0},"weekDay":"Monday"},{"closed":false,"closingTime":{"formattedHour":"10:00 PM","hour":22,"minute":0},"openingTime":{"formattedHour":"10:00 AM","hour":10,"minute":0},"weekDay":"Tuesday"},{"closed":false,"closingTime":{"formattedHour":"10:00 PM","hour":22,"minute":0},"openingTime":{"formattedHour":"10:00 AM","hour":10,"minute":0},"weekDay":"Wednesday"},{"closed":false,"closingTime":{"formattedHour":"10:00 PM","hour":22,"minute":0},"openingTime":{"formattedHour":"10:00 AM","hour":10,"minute":0},"weekDay":"Thursday"},{"closed":false,"closingTime":{"formattedHour":"10:00 PM","hour":22,"minute":0},"openingTime":{"formattedHour":"10:00 AM","hour":10,"minute":0},"weekDay":"Friday"},{"closed":false,"closingTime":{"formattedHour":"10:00 PM","hour":22,"minute":0},"openingTime":{"formattedHour":"10:00 AM","hour":10,"minute":0},"weekDay":"Saturday"},{"closed":false,"closingTime":{"formattedHour":"10:00 PM","hour":22,"minute":0},"openingTime":{"formattedHour":"10:00 AM","hour":10,"minute":0},"weekDay":"Sunday"}]}
     */

    Address address;
    /**
     * Null when no name was set; getName does not substitute a default.
     */
    String name;
    /**
     * The sample shows this carrying a weekday list and a special-day list. It stays null if never
     * set, so check it before reading.
     */
    OpeningHours openingHours;

    public Address getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public OpeningHours getOpeningHours() {
        return openingHours;
    }
}
