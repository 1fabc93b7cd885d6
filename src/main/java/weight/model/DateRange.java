package weight.model;

/**
 * Mutable holder for a start date and an end date kept as strings. Nothing checks their format or
 * their order.
 */
public class DateRange {

    public String startDate;

    public String endDate;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
