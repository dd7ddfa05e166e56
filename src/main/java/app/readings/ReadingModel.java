/*
 * A mutable bean of ten string fields, each with its own getter and setter. Nothing is validated
 * or converted, so each value is stored exactly as set, and a null column stays null.
 */
package app.readings;

/**
 * One row of the readings table: the day's Mass readings as ReadingsDbHelper.loadReadings fills
 * them (the mystery column is kept as mysteries).
 */
public final class ReadingModel {
    /**
     * All ten fields are public as well as exposed through accessors, so code can bypass the
     * setters. The accessors do nothing beyond reading and writing their field.
     */
    public String day, lectionaryNumber, season, firstReading, responsorialPsalm, secondReading, alleluia, gospel, reflections, mysteries;

    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getLectionaryNumber() { return lectionaryNumber; }
    public void setLectionaryNumber(String lectionaryNumber) { this.lectionaryNumber = lectionaryNumber; }
    public String getSeason() { return season; }
    public void setSeason(String season) { this.season = season; }
    public String getFirstReading() { return firstReading; }
    public void setFirstReading(String firstReading) { this.firstReading = firstReading; }
    public String getResponsorialPsalm() { return responsorialPsalm; }
    public void setResponsorialPsalm(String responsorialPsalm) { this.responsorialPsalm = responsorialPsalm; }
    public String getSecondReading() { return secondReading; }
    public void setSecondReading(String secondReading) { this.secondReading = secondReading; }
    public String getAlleluia() { return alleluia; }
    public void setAlleluia(String alleluia) { this.alleluia = alleluia; }
    public String getGospel() { return gospel; }
    public void setGospel(String gospel) { this.gospel = gospel; }
    public String getReflections() { return reflections; }
    public void setReflections(String reflections) { this.reflections = reflections; }
    public String getMysteries() { return mysteries; }
    public void setMysteries(String mysteries) { this.mysteries = mysteries; }
}
