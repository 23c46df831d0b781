/*
 * Checks the receipt JSON service against its table. Saving replaces the row with the same detail
 * id or the same id, and update changes the text. Batch save and the various deletes by id and
 * detail id remove just their rows.
 */
package kd.ebg.receipt.common.framework.services.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import kd.ebg.receipt.common.model.receipt.ReceiptJson;
import kd.ebg.receipt.common.utils.SpringContextUtil;

class EBCReceiptInfoJsonServiceTest {
    private final EBCReceiptInfoJsonService service = SpringContextUtil.getBean(EBCReceiptInfoJsonService.class);
    private final JdbcTemplate jdbc = SpringContextUtil.getBean(JdbcTemplate.class);

    @BeforeEach
    void clean() {
        // Emptied before each test because the rows live in the shared database.
        jdbc.update("DELETE FROM ebc_receipt_json");
    }

    @Test
    void saveReplacesAndUpdateChanges() {
        service.save(json(null, "101", "a"));
        service.save(json(null, "102", "b"));
        ReceiptJson again = service.save(json(null, "101", "a2"));
        // Saving detail 101 again removed its old row and added a new one, so 101 now sorts after
        // 102 by id.
        assertEquals(List.of("102", "101"), detailIds());
        assertEquals("a2", service.findByDetailId(101).getJson());

        // same id, other detail: the row of that id is replaced
        service.save(json(again.getId(), "103", "c"));
        assertNull(service.findByDetailId(101));
        ReceiptJson c = service.findByDetailId(103);
        // The replacing row keeps the id it was saved with.
        assertEquals(again.getId(), c.getId());

        c.setJson("c2");
        service.update(c);
        assertEquals("c2", service.findByDetailId(103).getJson());
        assertEquals("b", service.findByDetailId(102).getJson());
    }

    @Test
    void savesAllAndDeletes() {
        // An empty batch must be accepted and write nothing.
        service.saveAll(List.of());
        assertEquals(List.of(), detailIds());
        // The six rows come back in list order when sorted by id, so batch save keeps insertion
        // order.
        service.saveAll(List.of(json(null, "1", "x"), json(null, "2", "x"), json(null, "3", "x"),
                json(null, "4", "x"), json(null, "5", "x"), json(null, "6", "x")));
        assertEquals(List.of("1", "2", "3", "4", "5", "6"), detailIds());

        service.deleteById(service.findByDetailId(1).getId());
        service.deleteByDetailId(2);
        service.deleteByDetailIdList(List.of(3L));
        // Four delete forms each remove their own rows: by id, by numeric detail id, by a list of
        // longs, and by a list of strings.
        service.deleteBatchByDetailId(List.of("4", "5"));
        assertEquals(List.of("6"), detailIds());
    }

    private List<String> detailIds() {
        return jdbc.queryForList("SELECT receipt_detail_id FROM ebc_receipt_json ORDER BY id", String.class);
    }

    private static ReceiptJson json(Long id, String detailId, String text) {
        ReceiptJson json = new ReceiptJson();
        json.setId(id);
        json.setReceiptDetailId(detailId);
        json.setJson(text);
        return json;
    }
}
